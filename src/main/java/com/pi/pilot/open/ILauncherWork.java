/*
 * Declares one call that fetches the device's launcher apps as pages; each inner list holds the
 * PiAppInfo entries of one page.
 */
package com.pi.pilot.open;

import com.pi.pilot.open.entity.PiAppInfo;
import com.pi.pilot.open.exception.WorkException2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface ILauncherWork {
    /**
     * 返回机身Launchers列表，具体描述见{@link PiAppInfo}, 以APP为单元的二维列表
     * @return list(appPage<app>)
     * @throws WorkException2 访问过程中出现的异常
     */
    List<ArrayList<PiAppInfo>> getLauncherPages() throws WorkException2, IOException;

}
