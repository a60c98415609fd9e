package com.pi.pilot.osc;

public @interface OscApiLevel {

    /**
     * 标记该命令从 哪个 level 起，支持。
     */
    String level();

    /**
     * 标记改命令在哪个level标记为废弃命令。
     */
    String deprecated() default "";

    /**
     * 标记改命令在哪个level做了 输入参数,或 其他属性修改
     */
    String[] modified() default "";


    String Api_Level_1 = "1";
    /**
     * level 2 commands
     */
    String Api_Level_2 = "2";
    /**
     *  level 2.1 commands
     */
    String Api_Level_2_1 = "2.1";

}
