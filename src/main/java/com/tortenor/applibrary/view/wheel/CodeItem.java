package com.tortenor.applibrary.view.wheel;

/**
 * One entry of a wheel: its title and whether it is the chosen one (1) or not (0).
 */
public class CodeItem {

    private String title;
    private int chooseStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(int chooseStatus) {
        this.chooseStatus = chooseStatus;
    }
}
