/*
 * View contract for the launcher: besides DialogCallback it receives the launcher pages, each a
 * list of apps, to display.
 */
package com.pi.pilot.go.ui.control2;

import app.ui.base.DialogCallback;

import com.pi.pilot.open.entity.PiAppInfo;

import java.util.ArrayList;
import java.util.List;

public interface LauncherView extends DialogCallback {

    void showPages(List<ArrayList<PiAppInfo>> pages);
}
