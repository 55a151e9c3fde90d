/*
 * Carries a language change to subscribers after MultiLanguageUtil posts it on the EventBus.
 */
package com.base.baselibrary.language;

public class LanguageChangeEvent {

    public LanguageChangeEvent(int mLanguage){
    }
}
