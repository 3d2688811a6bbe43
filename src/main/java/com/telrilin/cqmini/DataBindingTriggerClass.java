package com.telrilin.cqmini;

// Intentionally empty placeholder class.
public class DataBindingTriggerClass {
}
