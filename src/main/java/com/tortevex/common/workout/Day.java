package com.tortevex.common.workout;

/** One cell of a challenge's day grid: its number (1 to 30) and whether it is done. */
public class Day {
    public int number;
    public boolean completed;
}
