/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dt.myshake.ui.mvp.legal;

public class LegalModel {
}
