/*
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl, not served on Maven Central):
 * the image loader of Matisse's own picture grid. The stand-in Matisse hands picking to the
 * system's picker, which draws its own thumbnails, so this loader has nothing to do.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
