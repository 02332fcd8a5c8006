/*
 * Declares an empty class with no fields or methods.
 */
package com.dl.sx.vo;

public class SimListVo {

}
