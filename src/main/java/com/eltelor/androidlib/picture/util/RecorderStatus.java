package com.eltelor.androidlib.picture.util;

/**
 * 录音机状态
 */
@Deprecated
public enum  RecorderStatus
{
    /**
     * 初始化状态
     */
    INITIAL,
    /**
     * 已经初始化
     */
    INITIALIZED,
    /**
     * 录音中，正在录音
     */
    RECORDING,
    /**
     * 已经释放
     */
    RELEASED
}
