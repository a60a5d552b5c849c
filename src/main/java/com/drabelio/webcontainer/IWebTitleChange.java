package com.drabelio.webcontainer;

/**
 * Told by a page when the web side changes its title or its back button.
 */
public interface IWebTitleChange {
    void onTitleChange(String title);

    void onBackChange(boolean show);
}
