/*
 * Stand-in for MPAndroidChart 3.0.x (the library isn't served by the registry here): a plain chart
 * that keeps its data, axes and marker and draws its line plainly; this file: the legend, kept as
 * set but not drawn.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
