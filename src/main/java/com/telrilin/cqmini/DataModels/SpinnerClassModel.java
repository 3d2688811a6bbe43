/*
 * A mutable text and value pair filled through setters. It has no toString, so code that lists it
 * must read getText for the label and getValue for the chosen value.
 */
package com.telrilin.cqmini.DataModels;

/**
 * One spinner entry: the text shown and the value it stands for.
 */
public class SpinnerClassModel {

    private String text;
    private int value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
