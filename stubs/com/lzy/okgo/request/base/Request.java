// Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served); the project only
// uses it as a parameter type.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
