/*
 * A JCommander command that fills --id and --name and exposes the id through getId. execute prints
 * both values, giving 0 and null when an option was not passed.
 */
package com.eltelor.javalib.world.cmd;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

/**
 * 删除 -命令
 */
@Parameters(commandDescription = "delete")
public class Delete implements ICmd {

    @Parameter(names = "--id")
    private int id;

    @Parameter(names = "--name")
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public void execute() {
        System.out.println("delete id:" + id + " name:" + name);
    }
}
