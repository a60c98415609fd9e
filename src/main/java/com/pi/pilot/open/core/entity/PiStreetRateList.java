package com.pi.pilot.open.core.entity;

import java.util.List;

/**
 * 街景发送消息对应的实体
 */
public class PiStreetRateList {

    /**
     * 当前页面参数档位
     */
    public String rate;

    /**
     *
     * 当前的档位集合
     * ["GG30",
     * "GB30",
     * "GB60",
     * "GB100"]
     *
     */

    public List<String> googleratelist;


}
