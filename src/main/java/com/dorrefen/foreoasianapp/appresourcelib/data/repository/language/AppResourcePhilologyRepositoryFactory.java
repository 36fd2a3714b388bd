package com.dorrefen.foreoasianapp.appresourcelib.data.repository.language;

import android.content.Context;

import com.dorrefen.common.model.SelectLanguageEntity;
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.LanguageCodeUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The language pack behind the UI strings. Building the factory sets up the repository the texts
 * are read from, for the current language; the current language and the list of languages on offer
 * are kept here for the whole app.
 */
public class AppResourcePhilologyRepositoryFactory {

    /**
     * Short code of the language the texts are shown in, e.g. "en", "zh" or "tc". Assigning it
     * does not reload the texts; setLanguage does.
     */
    public static String language = "en";

    /**
     * Null until a factory has been built.
     */
    public static MyPhilologyRepository myPhilologyRepository;

    /**
     * The languages the user can pick, with the one in use marked as selected.
     */
    public static List<SelectLanguageEntity> allLanguageList = new ArrayList<>();

    /**
     * The locale of the language last switched to with setLanguage; the phone's locale before.
     */
    public static Locale appLocale = Locale.getDefault();

    @Inject
    public AppResourcePhilologyRepositoryFactory(LanguageCodeUseCase languageCodeUseCase, Context context) {
        myPhilologyRepository = new MyPhilologyRepository(context, language, languageCodeUseCase);
    }

    public static String getLanguage() {
        return language;
    }

    /**
     * Switches to the language and reloads its texts from the stored UI strings.
     */
    public static void setLanguage(String languageCode) {
        language = languageCode;
        appLocale = toLocale(languageCode);
        if (myPhilologyRepository != null) {
            myPhilologyRepository.refresh(languageCode);
        }
    }

    public static MyPhilologyRepository getMyPhilologyRepository() {
        return myPhilologyRepository;
    }

    /**
     * Name of the asset file with the UI strings bundled for the language.
     */
    public static String getLocalUiStringFileName(String language) {
        return "ui_string_" + language.toLowerCase(Locale.ENGLISH) + ".json";
    }

    /**
     * Country code of the phone's locale, e.g. "US".
     */
    public static String getPhoneCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * "zh" is simplified Chinese, "tc" traditional Chinese, any other code a locale of that
     * language.
     */
    private static Locale toLocale(String languageCode) {
        switch (languageCode.toLowerCase(Locale.ENGLISH)) {
            case "zh":
                return Locale.SIMPLIFIED_CHINESE;
            case "tc":
                return Locale.TRADITIONAL_CHINESE;
            default:
                return new Locale(languageCode);
        }
    }
}
