/*
 * Maps "create" to a new Create and "delete" to a new Delete. Any other word returns null, and a
 * null command throws in the switch.
 */
package com.eltelor.javalib.world.cmd;

public class CommandFactory {
    /**
     * 获取操作命令
     */
    public static ICmd create(String command) {
        ICmd iCmd = null;
        switch (command) {
            case "create":
                iCmd = new Create();
                break;
            case "delete":
                iCmd = new Delete();
                break;
            default:
                break;
        }
        return iCmd;
    }
}
