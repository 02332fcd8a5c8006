/*
 * Hands out fixed-size batches from a list, wrapping around to its start. A cursor kept between
 * calls makes each batch continue where the last one ended.
 */
package com.dl.sx.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环获取组内数据
 */
public class DataGroup<D> {

    private List<D> originalList = null;

    /**
     * This is the index of the next element to return. next may leave it equal to the list size,
     * and the following call wraps it.
     */
    private int cursorPosition = 0;

    public DataGroup(List<D> originalList) {
        this.originalList = originalList;
    }

    public List<D> getOriginalList() {
        return originalList == null ? new ArrayList<D>() : originalList;
    }

    public List<D> next(int size) {
        List<D> list = new ArrayList<>();

        // A size of zero or less also returns an empty list.
        if (originalList == null || originalList.size() == 0) {
            return list;
        }

        for (int i = 0; i < size; i++) {
            // Example: with three items and the cursor at 2, next(4) returns items 2, 0, 1, 2 and
            // leaves the cursor at 3. A size larger than the list gives duplicates.
            while (cursorPosition > originalList.size() - 1) {
                cursorPosition -= originalList.size();
            }
            list.add(originalList.get(cursorPosition));
            cursorPosition ++;
        }

        return list;
    }

}
