package com.eltelor.javalib;

public class GameController {

    private RenderInterface renderInterface;

    public void run(){
        renderInterface.render(new Object());
    }

    public interface RenderInterface{
        void render(Object entities);
    }

}
