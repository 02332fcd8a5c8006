/*
 * Runs one render step by passing a new Object to the render callback when one is set.
 */
package com.eltelor.javalib;

public class GameController {

    private RenderInterface renderInterface;

    public void run(){
        if (renderInterface != null) {
            renderInterface.render(new Object());
        }
    }

    public interface RenderInterface{
        void render(Object entities);
    }

}
