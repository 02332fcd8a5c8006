package com.eltelor.javalib.world.cmd;

/**
 * 命令
 */
public interface ICmd {
    /**
     * 执行 -命令
     */
    void execute();
}
