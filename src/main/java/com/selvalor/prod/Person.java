/*
 * Implements Human by counting each action separately and printing the running count.
 */
package com.selvalor.prod;

//被代理类
public class Person implements Human{

    /**
     * Counts are per instance; the first talk prints 1.
     */
    private int talkNum = 0;
    private int walkNum = 0;

    @Override
    public void talk() {
        talkNum++;
        System.out.println("ORWIN talkNum: " + talkNum);
    }

    @Override
    public void walk() {
        walkNum++;
        System.out.println("ORWIN walk: " + walkNum);
    }
}
