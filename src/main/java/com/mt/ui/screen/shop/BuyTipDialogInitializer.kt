/*
 * Fills a TipsDialog from a config buy-tip entry: it sets the title and content, and the positive
 * action calls placeOrderTips on the activity.
 */
package com.mt.ui.screen.shop

import com.mt.domain.bean.MtConfigBean
import com.mt.ui.components.TipsDialog

class BuyTipDialogInitializer(
    private val bean: MtConfigBean.BuyTipBean,
    private val activity: PlanConfigActivity
) : Function1<TipsDialog, Unit> {

    override fun invoke(dialog: TipsDialog) {
        dialog.title(bean.title)
        dialog.content(bean.content)
        dialog.positive { activity.placeOrderTips() }
    }
}
