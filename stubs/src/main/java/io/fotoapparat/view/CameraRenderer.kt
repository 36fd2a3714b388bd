// Stand-in for Fotoapparat (io.fotoapparat.view): CameraRenderer, where Fotoapparat draws the camera preview.
package io.fotoapparat.view

interface CameraRenderer
