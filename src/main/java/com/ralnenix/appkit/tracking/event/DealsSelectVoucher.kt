package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so moving or renaming this object leaves decoded events unaffected.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.DealsSelectVoucher")
data object DealsSelectVoucher : Interaction(
    container = "Deals",
    item = null,
    action = "SelectDeal",
    name = "Voucher",
)
