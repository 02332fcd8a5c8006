/*
 * Counts locks per string key in a HashMap: lock increments, check reads the count (0 for unknown
 * keys), and release decrements.
 */
package com.eltelor.androidlib.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * 用map实现的锁，以字符串为键计数，可以给逻辑单位上锁。
 */
@Deprecated
public class LibLocker
{
    private Map<String, Integer> lockMap;

    public LibLocker()
    {
        lockMap = new HashMap<>();
    }

    public void lock(String str)
    {
        if(lockMap.containsKey(str))
        {
            int val = lockMap.get(str) + 1;
            lockMap.put(str, val);
        }
        else
            lockMap.put(str, 1);
    }

    public int check(String str)
    {
        if(lockMap.containsKey(str))
            return lockMap.get(str);
        else
            return 0;
    }


    public void release(String str)
    {
        if(lockMap.containsKey(str))
        {
            int val = lockMap.get(str);
            // The count never goes below zero, and keys are kept at 0 rather than removed;
            // releasing an unknown key does nothing.
            val = val > 0 ? val - 1 : val;
            lockMap.put(str, val);
        }
    }
}
