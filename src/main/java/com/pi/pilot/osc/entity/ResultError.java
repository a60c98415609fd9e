/*
 * Name, state and error of a failed call, with camera request names as constants so name can be
 * compared against them.
 */
package com.pi.pilot.osc.entity;

/**
 * 执行错误信息
 */
public class ResultError {
    public static final String name_camera_state = "camera.state";
    public static final String name_camera_info = "camera.info";
    public static final String name_camera_commandName = "camera.commandName";
    public static final String name_camera_commands_status = "camera.commands.status";
    public static final String name_camera_checkForUpdates = "camera.checkForUpdates";
    public String name;
    public String state;
    public ExecuteError error;
}
