/*
 * Gathers shared checker instances under one interface so code can name them as constants. Each
 * field simply points at a static instance already held by its checker class: one
 * NeverHiddenChecker, one AlwaysHiddenChecker and four ProductHiddenChecker instances.
 */
package com.norvono.app.console.layout;

import com.norvono.app.console.layout.checker.AlwaysHiddenChecker;
import com.norvono.app.console.layout.checker.NeverHiddenChecker;
import com.norvono.app.console.layout.checker.ProductHiddenChecker;

public interface HiddenCheckers {
    
    public static final NeverHiddenChecker NEVER_HIDDEN = NeverHiddenChecker.DEFAULT_INSTANCE;
    public static final AlwaysHiddenChecker ALWAYS_HIDDEN = AlwaysHiddenChecker.DEFAULT_INSTANCE;
    public static final ProductHiddenChecker ONLY_NORA = ProductHiddenChecker.ONLY_NORA_INSTANCE;
    public static final ProductHiddenChecker ONLY_ERIK = ProductHiddenChecker.ONLY_ERIK_INSTANCE;
    public static final ProductHiddenChecker ONLY_FRAN = ProductHiddenChecker.ONLY_FRAN_INSTANCE;
    public static final ProductHiddenChecker ONLY_ERIK_AND_NORA = ProductHiddenChecker.ONLY_ERIK_AND_NORA_INSTANCE;
}
