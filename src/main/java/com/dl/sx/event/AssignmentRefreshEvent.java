package com.dl.sx.event;

/**
 * 任务单列表刷新
 */
public class AssignmentRefreshEvent {
}
