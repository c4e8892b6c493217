/*
 * Holds one public integral string, which starts null since no constructor sets it.
 */
package com.obrerex.hair.hair.model;

public class YIntegralEvent {

    public String integral;
}
