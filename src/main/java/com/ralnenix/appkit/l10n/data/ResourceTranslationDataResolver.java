package com.ralnenix.appkit.l10n.data;

/*
 * Interface for a translation data resolver that uses the host platform's localization resources.
 * Implementations of this interface should handle the retrieval of localized strings from the host
 * platform's resource system.
 */
public interface ResourceTranslationDataResolver extends TranslationDataResolver {

}
