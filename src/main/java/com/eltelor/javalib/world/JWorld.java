/*
 * Reads console lines in a loop, turns the first word into a command object through
 * CommandFactory, lets JCommander fill its fields from the rest, then executes it; quit ends the
 * process. test registers fresh Delete objects under one name and prints what each parse produced.
 */
package com.eltelor.javalib.world;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.ParameterException;
import com.eltelor.javalib.world.cmd.CommandFactory;
import com.eltelor.javalib.world.cmd.Delete;
import com.eltelor.javalib.world.cmd.ICmd;

import java.util.Scanner;

public class JWorld {

    public static void main(String[] args) {

        // One parser serves every line, with each new command object added to it before its parse.
        JCommander commander = new JCommander.Builder().build();
        final Node node = new Node().setName("root");

        Scanner scanner = new Scanner(System.in);
        while (true) {
            String input = scanner.nextLine();
            if ("quit".equals(input)) {
                System.exit(0);
                return;
            }
            System.out.println("line:" + input);
            // Splitting on runs of whitespace means a line with leading spaces yields an empty
            // first word, which is reported as unknown.
            String[] inputArgs = input.split("\\s+");
            String cmdName = inputArgs[0];
            final ICmd iCmd = CommandFactory.create(cmdName);
            if (iCmd == null) {
                System.out.println("unknown command:" + cmdName);
                continue;
            }
            try {
                commander.addCommand(cmdName, iCmd);
                // The whole array, command name included, goes to parse so JCommander can pick the
                // command; a parameter error skips execute and waits for the next line.
                commander.parse(inputArgs);
            } catch (ParameterException e) {
                System.out.println(e.getMessage());
                continue;
            }
            iCmd.execute();
        }

    }

    public static void test() {
        String[] args = {"del", "--id", "1", "--name", "jdoe"};
        String[] args1 = {"del", "--id", "2"};
        Delete delete = new Delete();

        JCommander commander = new JCommander.Builder()
                .acceptUnknownOptions(true)
                .addCommand("del", delete)
                .build();

        Delete delete1 = new Delete();

        commander.addCommand("del", delete1);
        commander.parse(args);

        System.out.println(commander.getParsedCommand());
        System.out.println(delete1.getId());

        Delete delete2 = new Delete();
        commander.addCommand("del", delete2);
        commander.parse(args1);
        System.out.println(commander.getParsedCommand());
        System.out.println(delete2.getId());

        System.out.println(commander.getObjects().size());
    }


}
