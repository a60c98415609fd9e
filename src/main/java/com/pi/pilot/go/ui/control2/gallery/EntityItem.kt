/*
 * Wraps one PiFileEntity.Entity in a read-only holder with no other logic.
 */
package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.open.entity.PiFileEntity

class EntityItem(val entity: PiFileEntity.Entity)
