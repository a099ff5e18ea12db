package layout

import androidx.coordinatorlayout.widget.CoordinatorLayout

typealias ModalLayoutParams = CoordinatorLayout.LayoutParams
