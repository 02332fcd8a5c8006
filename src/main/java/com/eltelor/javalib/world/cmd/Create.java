/*
 * A JCommander command whose --id and --name options are filled in by parsing. execute only prints
 * both, giving 0 and null when an option is absent.
 */
package com.eltelor.javalib.world.cmd;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

/**
 * 创建 -命令
 */
@Parameters(commandDescription = "create")
public class Create implements ICmd {

    @Parameter(names = "--id")
    private int id;

    @Parameter(names = "--name")
    private String name;

    @Override
    public void execute() {
        System.out.println("create id:" + id + " name:" + name);
    }
}
