package com.ralnenix.appkit.l10n
