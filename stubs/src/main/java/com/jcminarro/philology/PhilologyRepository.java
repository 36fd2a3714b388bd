// Stand-in for Philology (com.jcminarro.philology): PhilologyRepository, where the app's texts come from, by resource key.
package com.jcminarro.philology;

public interface PhilologyRepository {

    CharSequence getText(String key);

    CharSequence getPlural(String key, String quantityString);

    CharSequence[] getTextArray(String key);
}
