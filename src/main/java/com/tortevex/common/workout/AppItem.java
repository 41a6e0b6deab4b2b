package com.tortevex.common.workout;

/** One app of the congratulations pager, as read from the apps JSON. */
public class AppItem {
    public String title;
    public String subtitle;
    public String iconUrl;
    public String packageName;
}
