// Stand-in for OkGo's com.lzy.okgo.model.Progress (OkGo is not served); the project only uses it
// as a parameter type.
package com.lzy.okgo.model;

public class Progress {
}
