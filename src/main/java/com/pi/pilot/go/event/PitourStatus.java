/*
 * Annotation type holding status codes as String constants: two progress states and six error
 * codes. Compare them with equals, not ==.
 */
package com.pi.pilot.go.event;

public @interface PitourStatus {

    /**
     * 生成中（含排队）
     */
    String PROCESSING = "1";

    /**
     * 生成完成
     */
    String COMPLETED = "2";

    /**
     * 内部错误
     */
    String ERROR_DEAL = "200";

    /**
     * 图片格式不正确
     */
    String ERROR_FORMAT = "201";

    /**
     * 重复上传
     */
    String ERROR_REPEAT = "202";

    /**
     * 命名规则错误
     */
    String ERROR_NO_NAME = "203";

    /**
     * 有位置信息无图片
     */
    String ERROR_NO_PICTURE = "205";

    /**
     * 制图位置错误
     */
    String ERROR_POSITION = "207";

}
