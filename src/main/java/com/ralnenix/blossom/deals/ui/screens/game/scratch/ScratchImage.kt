/*
 * Draws the painter image as a scratch cover and erases a 40dp transparent stroke wherever the
 * user drags, while reporting each touched grid cell to a Koin-provided ScratchViewModel. The
 * touch listener and the Canvas draw lambda share one remembered Path and three state holders: the
 * listener writes the action and positions, and the draw lambda reads them and appends to the same
 * path. onRevealed fires when the view model's state becomes Revealed.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScratchImage(
    modifier: Modifier,
    painter: Painter,
    size: DpSize,
    progress: Float,
    onRevealed: () -> Unit,
) {
    // Remembered across recompositions and never reset in this code, so the erased trail keeps
    // growing for the composable's lifetime.
    val path = remember { Path() }
    // Starts as ACTION_UP with positions Unspecified, so the draw lambda adds nothing to the path
    // before the first touch.
    val motionEvent = remember { mutableIntStateOf(MotionEvent.ACTION_UP) }
    val currentPosition = remember { mutableStateOf(Offset.Unspecified) }
    val previousPosition = remember { mutableStateOf(Offset.Unspecified) }

    val cellSize = 18.dp
    // Partial cells are dropped by toInt; for example, 190dp by 95dp gives 10 × 5 = 50 cells.
    val grid = ImageGrid(
        cellSize = cellSize,
        totalCells = (size.width / cellSize).toInt() * (size.height / cellSize).toInt()
    )
    // At density 2.0 the 18dp cell is 36px, which is the divisor used when mapping touch pixels to
    // cells.
    val cellSizePx = with(LocalDensity.current) { grid.cellSize.toPx() }
    // The view model is stored under grid.toString(), so a later call with the same key gets the
    // existing instance, and progress only counts when that instance is first created.
    val viewModel = koinViewModel<ScratchViewModel>(key = grid.toString()) {
        parametersOf(grid, progress)
    }
    // onRevealed is called once each time the state becomes Revealed.
    val revealed = viewModel.state.collectAsState().value is ScratchContract.State.Revealed
    LaunchedEffect(revealed) {
        if (revealed) {
            onRevealed()
        }
    }

    // Always returns true, so every pointer event is consumed; actions other than DOWN, MOVE and
    // UP change nothing.
    val motionEventListener = { ev: MotionEvent ->

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                motionEvent.intValue = MotionEvent.ACTION_DOWN
                currentPosition.value = Offset(
                    ev.x,
                    ev.y
                )
                // Sets previous equal to current so that the first MOVE passes the Unspecified
                // check.
                previousPosition.value = currentPosition.value
                path.moveTo(currentPosition.value.x, currentPosition.value.y)
            }

            MotionEvent.ACTION_MOVE -> {
                motionEvent.intValue = MotionEvent.ACTION_MOVE
                currentPosition.value = Offset(
                    ev.x,
                    ev.y
                )
                if (previousPosition.value != Offset.Unspecified) {
                    path.lineTo(currentPosition.value.x, currentPosition.value.y)
                    // Coordinates are raw pixels divided by the cell size in pixels. Note that x
                    // feeds row and y feeds col.
                    val cell = Cell(
                        row = (currentPosition.value.x / cellSizePx).toInt(),
                        col = (currentPosition.value.y / cellSizePx).toInt()
                    )
                    // Sent on every MOVE, so one cell can be reported many times; for example,
                    // x=100px, y=40px with 36px cells gives row 2, col 1.
                    viewModel.onEvent(
                        event = ScratchContract.Event.OnScratch(cell)
                    )
                }
                previousPosition.value = currentPosition.value
            }

            MotionEvent.ACTION_UP -> {
                motionEvent.intValue = MotionEvent.ACTION_UP
                path.lineTo(currentPosition.value.x, currentPosition.value.y)
                currentPosition.value = Offset.Unspecified
                // Clearing both positions makes later MOVE checks and the draw lambda skip until
                // the next DOWN.
                previousPosition.value = currentPosition.value
            }
        }
        true
    }

    Canvas(
        modifier = modifier
            .pointerInteropFilter { motionEventListener(it) }
    ) {
        with(drawContext.canvas.nativeCanvas) {
            // The layer isolates the Clear blend, so it punches holes only in the painter's pixels
            // and not in whatever lies beneath the Canvas.
            val checkPoint = saveLayer(null, null)
            with(painter) {
                // Here size is the DpSize parameter, converted to pixels by the draw scope's
                // density, not the canvas's own size.
                draw(size.toSize())
            }
            if (currentPosition.value != Offset.Unspecified) {
                when (motionEvent.intValue) {
                    MotionEvent.ACTION_DOWN -> {
                        path.moveTo(currentPosition.value.x, currentPosition.value.y)
                        previousPosition.value = currentPosition.value
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (previousPosition.value != Offset.Unspecified) {
                            // The previous point is the control point and the end is the midpoint;
                            // previous (0,0) and current (20,10) curve to (10,5).
                            path.quadraticTo(
                                x1 = previousPosition.value.x,
                                y1 = previousPosition.value.y,
                                x2 = (currentPosition.value.x + previousPosition.value.x) / 2,
                                y2 = (currentPosition.value.y + previousPosition.value.y) / 2
                            )
                        }
                        previousPosition.value = currentPosition.value
                    }

                    MotionEvent.ACTION_UP -> {
                        path.lineTo(currentPosition.value.x, currentPosition.value.y)
                        currentPosition.value = Offset.Unspecified
                        previousPosition.value = currentPosition.value
                        motionEvent.intValue = MotionEvent.ACTION_UP
                    }
                }
            }
            // Clearing along the path erases the cover within the saved layer
            drawPath(
                path = path,
                color = Color.Transparent,
                style = Stroke(
                    width = 40.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                ),
                blendMode = BlendMode.Clear
            )
            // Restoring composites the erased layer back onto the canvas.
            restoreToCount(checkPoint)
        }
    }
}
