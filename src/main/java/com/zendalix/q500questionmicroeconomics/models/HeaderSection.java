package com.zendalix.q500questionmicroeconomics.models;

import java.util.ArrayList;

/**
 * One section of the chapter list: its short name and its chapters.
 */
public class HeaderSection
{
    private String shortName;
    private ArrayList<ItemSection> itemSections;

    public HeaderSection(String shortName, ArrayList<ItemSection> itemSections)
    {
        this.shortName = shortName;
        this.itemSections = itemSections;
    }

    public String getShortName() {
        return shortName;
    }

    public ArrayList<ItemSection> getItemSections() {
        return itemSections;
    }
}
