/*
 * Pairs a display name with one PiFileEntity.Entity, and neither can be changed after
 * construction.
 */
package com.pi.pilot.go.ui.control2.gallery

import com.pi.pilot.open.entity.PiFileEntity

class NamedEntity(val name: String, val entity: PiFileEntity.Entity)
