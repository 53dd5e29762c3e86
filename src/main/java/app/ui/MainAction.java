/*
 * Declares four constants, NEW, OPEN, CAMERA and GALLERY, which ActionEvent carries.
 */
package app.ui;

public enum MainAction
{
	NEW, OPEN, CAMERA, GALLERY
}
