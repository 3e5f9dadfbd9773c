package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Stable

@Stable
data class SunshineAssets(
    val bfg: Bfg = Bfg(),
    val catalogScanner: CatalogScanner = CatalogScanner(),
    val deals: Deals = Deals(),
    val emptyState: EmptyState = EmptyState(),
    val errorState: ErrorState = ErrorState(),
    val fullwidth: Fullwidth = Fullwidth(),
    val inbox: Inbox = Inbox(),
    val launcher: Launcher = Launcher(),
    val logo: Logo = Logo(),
    val pdp: Pdp = Pdp(),
    val pushPromotion: PushPromotion = PushPromotion(),
    val storefinder: Storefinder = Storefinder(),
    val tapADeal: TapADeal = TapADeal(),
    val welcomeView: WelcomeView = WelcomeView(),
    val __16x16: _16x16 = _16x16(),
    val __24x24: _24x24 = _24x24(),
    val __32x32: _32x32 = _32x32(),
    val __44x44: _44x44 = _44x44()
)
