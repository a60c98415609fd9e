package com.pi.pilot.open;

import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.options.PiOption2;

import java.util.Map;

/**
 * Options are read by key and written as a name-to-value map, so one setOption call can change
 * several settings. reset returns the option after the reset.
 */
public interface IOptionWork {

    /**
     * 获取机身相关配置
     * @param optionKeys 需要获取的配置字段
     * @return option {@link PiOption2}
     * @throws WorkException2 访问过程中出现的异常
     */
    PiOption2 getOption(String... optionKeys) throws WorkException2;

    /**
     * 设置机身相关配置
     * @param options 配置列表，配置名和配置值
     * @throws WorkException2 访问过程中出现的异常
     */
    void setOption(Map<String, ?> options) throws WorkException2;

    /**
     * 重置机身相关配置
     * @param optionKey 需要重置的配置字段
     * @return option {@link PiOption2}
     * @throws WorkException2 访问过程中出现的异常
     */
    PiOption2 reset(String optionKey) throws WorkException2;

}
