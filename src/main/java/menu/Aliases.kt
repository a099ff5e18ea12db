package menu

import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
typealias MenuWrapper = MenuWrapperICS
typealias MenuItemWrapper = MenuItemWrapperICS
