/*
 * Reports whether the logged-in user is one of a fixed set of user ids, checked against a set
 * filled once when the class loads.
 */
package com.dl.sx.util;

import com.dl.sx.core.BaseApplication;

import java.util.HashSet;
import java.util.Set;

public class ManagerUtil {
    private static final Set<Long> managerUserIds = new HashSet<Long>();

    static {
        managerUserIds.add(12460L);
        managerUserIds.add(59L);
        managerUserIds.add(69L);
        managerUserIds.add(71L);
        managerUserIds.add(72L);
        managerUserIds.add(74L);
        managerUserIds.add(79L);
        managerUserIds.add(10862L);
        managerUserIds.add(12491L);
    }

    public static boolean isManager() {
        // The login id must be a numeric string. A null or non-numeric id makes parseLong throw
        // NumberFormatException.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        return managerUserIds.contains(userId);
    }
}
