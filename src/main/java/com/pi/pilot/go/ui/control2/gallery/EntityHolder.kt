/*
 * Wraps one PiFileEntity.Entity in an object that holds it as a read-only property.
 */
package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.open.entity.PiFileEntity

class EntityHolder(val entity: PiFileEntity.Entity)
