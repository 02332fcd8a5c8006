/*
 * Carries the check-in state, the consecutive days and the points, using plain getters and
 * setters. Any field never set stays 0, which for state means not signed today.
 */
package com.dl.sx.event;

/**
 * 签到状态
 */
public class SignStateEvent {

  /**
   * 0 not signed today, 1 signed.
   */
  private int state;

  /**
   * Days signed in a row.
   */
  private int day;

  private int points;

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public int getDay() {
    return day;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public int getPoints() {
    return points;
  }

  public void setPoints(int points) {
    this.points = points;
  }
}
