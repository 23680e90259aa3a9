/*
 * Subclasses TypeHolder with String as its type argument and adds nothing else.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.base.net.convert.TypeHolder

class LoadVipAgreementCallback : TypeHolder<String>()
