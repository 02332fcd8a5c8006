/*
 * Tracks a position whose moves are gated by a cool-down: walk shifts x and y only when idle and
 * starts a 30-step wait, and each act call counts that wait down and restores idle. task drives
 * walking from console words, while main times a million instanceof checks.
 */
package com.eltelor.javalib.world;

import java.util.Scanner;

/**
 *              当前位置
 *               PG.up
 *        PG.left   PG.right
 *              PG.down
 * */

public class Hero {

    private WorldEventBus renderer;

    private int x;

    private int y;

    public final int CD_WALK = 30;

    public final int CD_RUSH = 16;

    public final int STATE_IDLE = 0x00;

    public final int STATE_WALK = 0x01;

    public final int STATE_RUSH = 0x02;

    public final int DIRECT_UP = 0x01;

    public final int DIRECT_LEFT = 0x02;

    public final int DIRECT_RIGHT = 0x03;

    public final int DIRECT_DOWN = 0x04;

    private int state = STATE_IDLE;

    private int direct = DIRECT_DOWN;

    private int coolDownTime = 0;


    /**
     * Calls made while walking are ignored, so the step applies only once per cool-down.
     */
    public void walk(int iX, int iY) {
        if (state == STATE_IDLE) {
            x += iX;
            y += iY;
            coolDownTime = CD_WALK;
            state = STATE_WALK;
            System.out.println("walk start");
        }
    }

    public void rush(int iX, int iY) {

    }

    /**
     * Counts down the cool-down time and returns to idle once it has run out
     */
    public void act() {
        // From 30, thirty calls reach zero and the thirty-first sets idle, so a new walk needs 31
        // act calls.
        if (coolDownTime <= 0) {
            state = STATE_IDLE;
        } else {
            coolDownTime --;
        }
    }

    public static void main(String[] args) {

        Hero hero = new Hero();

        long timePre = System.currentTimeMillis();
        for (int i = 0; i < 1_000_000; i++) {
            boolean b =  hero instanceof Hero;
        }
        long timeAft = System.currentTimeMillis();
        System.out.println(timeAft - timePre);



    }

    private static void task() {
        Hero hero = new Hero();
        Scanner scanner = new Scanner(System.in);
        while (true) {
            String s = scanner.nextLine();
            if ("exit".equals(s)) break;
            // Up adds one to y and down subtracts, so y grows upward; other words are only echoed.
            if ("up".equals(s)) hero.walk(0, 1);
            else if ("down".equals(s)) hero.walk(0, -1);
            else if ("left".equals(s)) hero.walk(-1, 0);
            else if ("right".equals(s)) hero.walk(1, 0);
            System.out.println(s);
        }
    }

}
