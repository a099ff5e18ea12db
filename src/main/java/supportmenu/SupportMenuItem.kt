package supportmenu

typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
